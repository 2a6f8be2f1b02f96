// Stand-in for the ERP's HTTP endpoints of pass tickets and booth fees: the cards count per exhibitor (updateExhibitorCards) and the unpaid booth fee (unpaidAmount), kept in tables of its own.
package stub.erp;

import com.alibaba.fastjson2.JSONObject;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/erp")
public class ErpPassTicketStub {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @PostConstruct
    public void createTables() {
        // the ERP's booth-fee bills (amounts in fen) and the cards count each exhibitor last reported
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS `stub_erp_booth_fee` (`id` int NOT NULL AUTO_INCREMENT,"
                + " `exhibitor_baseinfo_id` int NOT NULL, `amount` int NOT NULL, `paid_amount` int NOT NULL DEFAULT 0,"
                + " PRIMARY KEY (`id`)) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS `stub_erp_exhibitor_cards` (`id` int NOT NULL AUTO_INCREMENT,"
                + " `exhibitor_id` int NULL, `booth_no` varchar(255) NULL, `number` int NULL, `cards_count` int NOT NULL,"
                + " `update_time` datetime NOT NULL, PRIMARY KEY (`id`)) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4");
    }

    /**
     * Records the number of pass tickets an exhibitor now holds: {exhibitorId, cardsCount, boothNo, number}.
     */
    @PostMapping("/smeb/pass/ticket/updateExhibitorCards")
    public Map<String, Object> updateExhibitorCards(@RequestBody JSONObject params) {
        Integer exhibitorId = params.getInteger("exhibitorId");
        String boothNo = params.getString("boothNo");
        Integer number = params.getInteger("number");
        Integer cardsCount = params.getInteger("cardsCount");
        if (cardsCount == null) {
            return Map.of("code", 400, "msg", "cardsCount is missing");
        }
        jdbcTemplate.update("delete from `stub_erp_exhibitor_cards` where `exhibitor_id` <=> ? and `booth_no` <=> ? and `number` <=> ?",
                exhibitorId, boothNo, number);
        jdbcTemplate.update("insert into `stub_erp_exhibitor_cards` (`exhibitor_id`, `booth_no`, `number`, `cards_count`, `update_time`)"
                + " values (?, ?, ?, ?, now())", exhibitorId, boothNo, number, cardsCount);
        return Map.of("code", 200, "data", true);
    }

    /**
     * The booth fee still owed by the exhibitor {exhibitorBaseinfoId}, in fen, as a plain number.
     */
    @PostMapping("/smerp/http/api/unpaidAmount")
    public String unpaidAmount(@RequestBody JSONObject params) {
        Integer exhibitorBaseinfoId = params.getInteger("exhibitorBaseinfoId");
        Integer unpaid = jdbcTemplate.queryForObject("select coalesce(sum(`amount` - `paid_amount`), 0) from `stub_erp_booth_fee`"
                + " where `exhibitor_baseinfo_id` = ?", Integer.class, exhibitorBaseinfoId);
        return String.valueOf(unpaid);
    }
}
