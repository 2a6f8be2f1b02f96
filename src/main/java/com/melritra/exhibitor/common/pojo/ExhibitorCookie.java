/*
 * Holds the cookie's name, value, path and domain, and is Serializable so Java serialization can
 * write it.
 */
package com.melritra.exhibitor.common.pojo;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录cookie: returned to the client, which sets the cookie itself.
 */
@Data
public class ExhibitorCookie implements Serializable {

    private String name;

    private String value;

    private String path;

    private String domain;
}
