/*
 * MyBatis type handler that stores a String[] as a fastjson2 JSON array text in one column and
 * turns it back into an array on read. Writing is left to BaseTypeHandler when the value is null.
 * All three read overloads share toArray.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.alibaba.fastjson2.JSON;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Keeps a String[] property (e.g. SmebEpidemicPrevention.commitmentUrl) in one text column as a JSON array.
 */
public class StringArrayTypeHandler extends BaseTypeHandler<String[]> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, String[] parameter, JdbcType jdbcType) throws SQLException {
        ps.setString(i, JSON.toJSONString(parameter));
    }

    @Override
    public String[] getNullableResult(ResultSet rs, String columnName) throws SQLException {
        return toArray(rs.getString(columnName));
    }

    @Override
    public String[] getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return toArray(rs.getString(columnIndex));
    }

    @Override
    public String[] getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return toArray(cs.getString(columnIndex));
    }

    private String[] toArray(String json) {
        // Parses into a List<String> and then copies that into an array. SQL NULL stays null,
        // while the text [] gives an empty array, so the two remain distinct across a round trip.
        return json == null ? null : JSON.parseArray(json, String.class).toArray(new String[0]);
    }
}
