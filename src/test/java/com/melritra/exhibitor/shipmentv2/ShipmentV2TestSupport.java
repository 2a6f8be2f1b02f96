/*
 * Before every test of its subclasses, replaces the exhibit price rules in
 * smeb_shipment_exhibit_service, copies six of them into Redis under per-type keys, and replaces
 * the base service prices in smeb_shipment_service_base. The helpers give a test a logged-in
 * exhibitor with bank details and an optional prepaid balance. They also send MockMvc requests
 * with its ticket cookie and parse the JSON reply, build the body of a pre-declared exhibit, and
 * read single values back by SQL. The cache is filled after the insert because each entry is built
 * from a row read back through the mapper.
 */
package com.melritra.exhibitor.shipmentv2;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitServiceExample;
import com.melritra.exhibitor.dao.shipmentv2.SmebShipmentExhibitServiceMapper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.example.common.cache.RedisCacheService;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Shipment v2 price rules (in cents, dimensions in cm, weights in kg) as the tests expect them, in the table and in
 * the Redis cache the calculation reads first, and exhibitors with a session.
 */
abstract class ShipmentV2TestSupport extends ExhibitorTestSupport {

    /**
     * Reads each rule back after the insert, so the cached value is the row as the mapper maps it,
     * generated id included.
     */
    @Resource
    private SmebShipmentExhibitServiceMapper exhibitServiceMapper;

    @Resource
    private RedisCacheService redisCacheService;

    /** An exhibitor, its uniqueId and its logged-in ticket. */
    record Exhibitor(String username, String uniqueId, String boothId, Cookie ticket) {
    }

    @BeforeEach
    void priceRules() {
        // The delete comes first so that each type has exactly one row; otherwise get(0) below
        // would take whichever matching row came first.
        jdbcTemplate.update("delete from smeb_shipment_exhibit_service");
        // Only '501' carries length, width and height, and only '601' a minimum and maximum
        // weight; every other limit column is null.
        jdbcTemplate.update("insert into smeb_shipment_exhibit_service (type, price, original_price, pre_end_date, length, width, height,"
                + " min_weight, max_weight) values ('201', 500, 600, '2099-01-01', null, null, null, null, null),"
                + " ('301', 10000, 12000, '2099-01-01', null, null, null, null, null), ('302', 8000, 9000, '2099-01-01', null, null, null, null, null),"
                + " ('401', 11000, 13000, '2099-01-01', null, null, null, null, null), ('402', 8500, 9500, '2099-01-01', null, null, null, null, null),"
                + " ('501', 20, 20, '2099-01-01', 300, 200, 200, null, null), ('601', 1000, 1000, '2099-01-01', null, null, null, 5000, 10000)");
        // '601' is not put into the cache here, so this method writes its rule only to the table.
        for (String type : new String[]{"201", "301", "302", "401", "402", "501"}) {
            SmebShipmentExhibitServiceExample example = new SmebShipmentExhibitServiceExample();
            example.createCriteria().andTypeEqualTo(type);
            SmebShipmentExhibitService rule = exhibitServiceMapper.selectByExample(example).get(0);
            // Overwrites any entry left by an earlier run with this row, for seven days, so that
            // the cache and the table agree when the test starts.
            redisCacheService.set("exhibit:price:cache:" + type, rule, 7, TimeUnit.DAYS);
        }
        jdbcTemplate.update("delete from smeb_shipment_service_base");
        jdbcTemplate.update("insert into smeb_shipment_service_base (type, name, unit, price, status) values"
                + " ('F1', 'Forklift 3t', 'set', 30000, 1), ('L1', 'Labour', 'person', 10000, 1)");
    }

    /** A new exhibitor with the given prepaid balance, logged in. */
    Exhibitor exhibitor(int waitConfirmMoney) throws Exception {
        String username = newExhibitor();
        jdbcTemplate.update("update smeb_exhibitor_info set receipt_bank_account = 'Receiver', bank = 'Bank', accounts = '6222' where username = ?", username);
        // A balance of zero or less leaves wait_confirm_money as newExhibitor set it.
        if (waitConfirmMoney > 0) {
            jdbcTemplate.update("update smeb_exhibitor_info set wait_confirm_money = ? where username = ?", waitConfirmMoney, username);
        }
        // uniqueId and boothId follow from the user name by prefix: user name "e42" gives "Ue42"
        // and "Be42"; login supplies the ticket cookie.
        return new Exhibitor(username, "U" + username, "B" + username, login(username));
    }

    /**
     * The body is decoded as UTF-8 whatever charset the response declares. The HTTP status is not
     * checked, so an error reply is parsed like any other.
     */
    JSONObject call(MockHttpServletRequestBuilder request, Cookie ticket) throws Exception {
        return JSON.parseObject(mockMvc.perform(request.cookie(ticket)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    JSONObject call(MockHttpServletRequestBuilder request, Cookie ticket, String json) throws Exception {
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json), ticket);
    }

    /** A pre-declared exhibit. */
    static String exhibit(int transport, int packageType, boolean weightBilling, int len, int width, int height, int weight) {
        return "{\"declareType\":1,\"transport\":" + transport + ",\"packageType\":" + packageType + ",\"packageVolume\":2.0,\"storageDays\":3,"
                + "\"weightBilling\":" + weightBilling + ",\"len\":" + len + ",\"width\":" + width + ",\"height\":" + height + ",\"weight\":" + weight + "}";
    }

    /**
     * queryForObject throws unless exactly one smeb_shipment_base row has that uniqueId.
     */
    Integer baseTotal(String uniqueId) {
        return jdbcTemplate.queryForObject("select total_amount from smeb_shipment_base where unique_id = ?", Integer.class, uniqueId);
    }

    Integer id(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, Integer.class, args);
    }
}
