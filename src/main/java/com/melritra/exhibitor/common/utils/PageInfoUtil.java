/*
 * Moves PageHelper paging metadata onto a page of another element type, so a page of entities can
 * be returned as a page of view objects.
 */
package com.melritra.exhibitor.common.utils;

import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.BeanUtils;

public class PageInfoUtil {

    /**
     * Copies the paging numbers (page number and size, rows, pages, totals, navigation) of src into
     * dst, gives dst the list vos in place of src's list, and returns dst.
     */
    public static <T> PageInfo<T> conversion(PageInfo<?> src, PageInfo<T> dst, List<T> vos) {
        // Leaving out list keeps src's elements, which are of another type, out of dst. setList
        // runs afterwards so the copy cannot overwrite vos.
        BeanUtils.copyProperties(src, dst, "list");
        dst.setList(vos);
        return dst;
    }
}
