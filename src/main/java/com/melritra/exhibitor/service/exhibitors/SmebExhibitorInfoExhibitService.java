/*
 * Declares storage and queries for exhibitor exhibit records: boolean-returning update, save and
 * delete, lookups by id, id list or exhibitor id, and paged and unpaged searches that take a
 * record as the filter; several reads return ExhibitorInfoExhibitVO views instead of the stored
 * bean.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.util.List;

public interface SmebExhibitorInfoExhibitService {

    boolean update(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    boolean save(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    boolean delete(Integer id);

    SmebExhibitorInfoExhibit findById(Integer id);

    PageInfo<SmebExhibitorInfoExhibit> findItemByPage(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    List<SmebExhibitorInfoExhibit> all(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    PageInfo<SmebExhibitorInfoExhibit> collectExhibitPage(SmebExhibitorInfoExhibit smebExhibitorInfoExhibit);

    List<SmebExhibitorInfoExhibit> listByIds(List<Integer> ids);

    List<SmebExhibitorInfoExhibit> listByExhibitorId(Integer id);

    List<SmebExhibitorInfoExhibit> findByExhibitorIds(List<Integer> ids);

    void removeByExhibitorId(Integer id);

    /**
     * Takes ExhibitorInfoExhibitorDto values rather than beans, the same DTO type that findPage
     * uses as its filter.
     */
    void batchSave(List<ExhibitorInfoExhibitorDto> smebExhibitorInfoExhibitDtoList);

    List<ExhibitorInfoExhibitVO> getExhibitorInfoExhibitVOByExhibitorId(Integer id);

    /**
     * Has the same parameter and return type as the method above; only the name adds the category
     * part.
     */
    List<ExhibitorInfoExhibitVO> getExhibitorInfoExhibitVOByExhibitorIdWithCategory(Integer id);

    PageInfo<ExhibitorInfoExhibitVO> findPage(ExhibitorInfoExhibitorDto exhibitorInfoExhibitorDto);

    ExhibitorInfoExhibitVO findExhibitVOById(Integer id);
}
