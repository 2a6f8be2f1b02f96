/*
 * Seeds the service booking tables straight through the inherited jdbcTemplate, so the subclasses
 * can test controllers and Dubbo services against rows they know. The helpers chain: newRole links
 * an exhibitor to a role, newKind ties a kind to that role, newList puts a service list under the
 * kind, price adds dated prices to it, and newOrder and newDetail refer to the exhibitor by the id
 * uniqueIdOf reads. insert is the common path and returns the generated ids that feed the next
 * call.
 */
package com.melritra.exhibitor.reservation;

import com.melritra.exhibitor.ExhibitorTestSupport;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Test data of the online service booking: service kinds linked to a role, service lists with dated prices, orders.
 */
public abstract class ReservationTestSupport extends ExhibitorTestSupport {

    /** Inserts a row and returns its generated id. */
    protected int insert(String sql, Object... args) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(con -> {
            // RETURN_GENERATED_KEYS is what lets keyHolder receive the new id; without it getKey
            // has nothing to return.
            PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                // JDBC parameters are 1-based, so args[0] binds to the first question mark, and
                // args must match the placeholders in count and order.
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, keyHolder);
        // The key is narrowed to int, the type every id in these tests is passed around as.
        return keyHolder.getKey().intValue();
    }

    /**
     * Orders, details and cart rows name the exhibitor by unique_id, not username; queryForObject
     * expects exactly one matching row.
     */
    protected String uniqueIdOf(String username) {
        return jdbcTemplate.queryForObject("select unique_id from smeb_exhibitor_info where username = ?", String.class, username);
    }

    /** Gives the exhibitor booth type 1 and a role of its own, and returns the role id. */
    protected int newRole(String username) {
        // A random id between 100000 and 999999999 keeps the roles of different tests apart in a
        // shared database; collisions are only unlikely, not excluded.
        int roleId = ThreadLocalRandom.current().nextInt(100000, 1000000000);
        jdbcTemplate.update("update smeb_exhibitor_info set booth_type = 1 where username = ?", username);
        // The insert-select finds the exhibitor row by username and links it with status 1.
        jdbcTemplate.update("insert into smeb_exhibitor_info_role (exhibitor_info_id, role_id, status)"
                + " select id, ?, 1 from smeb_exhibitor_info where username = ?", roleId, username);
        return roleId;
    }

    protected int newKind(int roleId, String boothType, int enable) {
        // The kind name comes from the role id, for example role 123456 gives "kind123456";
        // boothType is stored as given, such as "1,2".
        int kindId = insert("insert into smeb_service_kind (kind_name, booth_type, enable, sort) values (?, ?, ?, 1)",
                "kind" + roleId, boothType, enable);
        jdbcTemplate.update("insert into smeb_role_service_kind (role_id, service_kind_id) values (?, ?)", roleId, kindId);
        return kindId;
    }

    protected int newList(int kindId, String name, int enable, int innerPrice) {
        // Specification and unit are fixed; innerPrice is stored on the list itself, apart from
        // the dated lease prices.
        return insert("insert into smeb_service_list (service_kind_id, name, specifica, unit, inner_price, enable, sort) values (?, ?, 'spec', 'pc', ?, ?, 1)",
                kindId, name, innerPrice, enable);
    }

    protected void price(int serviceListId, String start, String end, int leasePrice) {
        // The original price is always 100 above the lease price, so a lease price of 500 stores
        // 600; start and end are date strings.
        jdbcTemplate.update("insert into smeb_service_list_price (service_list_id, start_time, end_time, original_price, lease_price) values (?, ?, ?, ?, ?)",
                serviceListId, start, end, leasePrice + 100, leasePrice);
    }

    /** Inserts a normal, unpaid service order of the exhibitor. */
    protected int newOrder(String uniqueId, String businessName, int totalPrice, int orderStatus) {
        // order_no and agreement_no both come from System.nanoTime with different prefixes, and
        // unpaid_amount starts equal to totalPrice.
        return insert("insert into smeb_service_order (order_no, booth_no, exhibitor_unique_id, agreement_exhibit_name, agreement_no, total_price,"
                        + " paid_amount, unpaid_amount, open_invoice_amount, order_status, status, is_guarantee, urgent_invoice, year, create_time)"
                        + " values (?, '1A01', ?, ?, ?, ?, 0, ?, 0, ?, 1, 0, 0, 2025, now())",
                "SO" + System.nanoTime(), uniqueId, businessName, "AG" + System.nanoTime(), totalPrice, totalPrice, orderStatus);
    }

    protected int newDetail(int orderId, String uniqueId, int serviceListId, int leasePrice, int total, int status) {
        // total_price is worked out here as leasePrice times total, for example 1000 × 3 = 3000.
        return insert("insert into smeb_service_order_detail (exhibitor_unique_id, order_id, service_list_id, service_list_name, lease_price, total, total_price, status, year)"
                + " values (?, ?, ?, 'item', ?, ?, ?, ?, 2025)", uniqueId, orderId, serviceListId, leasePrice, total, leasePrice * total, status);
    }
}
