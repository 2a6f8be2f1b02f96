/*
 * MyBatis type handler that writes a CustomStandardBooth into a single column as a fastjson2 JSON
 * string and rebuilds it on read. BaseTypeHandler handles null parameters itself, so
 * setNonNullParameter only ever receives a value. The three read overloads (by column name, by
 * column index, and from a callable statement's out parameter) all go through parse.
 */
package com.melritra.exhibitor.dao.bulid;

import com.alibaba.fastjson2.JSON;
import com.melritra.exhibitor.bean.bulid.CustomStandardBooth;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Keeps the custom booth configuration of a build declaration in one column, as JSON.
 */
public class CustomStandardBoothTypeHandler extends BaseTypeHandler<CustomStandardBooth> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, CustomStandardBooth parameter, JdbcType jdbcType) throws SQLException {
        ps.setString(i, JSON.toJSONString(parameter));
    }

    @Override
    public CustomStandardBooth getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return parse(rs.getString(columnName));
    }

    @Override
    public CustomStandardBooth getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return parse(rs.getString(columnIndex));
    }

    @Override
    public CustomStandardBooth getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return parse(cs.getString(columnIndex));
    }

    private CustomStandardBooth parse(String json) {
        // A SQL NULL column returns null without reaching the parser.
        return json == null ? null : JSON.parseObject(json, CustomStandardBooth.class);
    }
}
