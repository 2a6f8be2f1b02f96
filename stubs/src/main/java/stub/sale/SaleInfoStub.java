// Stand-in for the sales system's booth sale-info service (findSaleInfoUrl): under /stub/sale.
package stub.sale;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each booth's amount due and amount paid; serviceStates is 10 once the booth fees are paid in full, and only
 * then is there a participation-confirmation letter.
 */
@RestController
@RequestMapping("/stub/sale")
public class SaleInfoStub {

    private static final int PAID = 10;

    private static final int UNPAID = 0;

    @Value("${stub.base-url}")
    private String baseUrl;

    private final Map<String, int[]> booths = new ConcurrentHashMap<>();

    /**
     * Sells a booth: the amount due for its fees.
     */
    @PostMapping("/booth")
    public Map<String, Object> sell(@RequestParam String boothNo, @RequestParam int amount) {
        booths.put(boothNo, new int[]{amount, 0});
        return info(boothNo);
    }

    /**
     * Records a payment towards a booth's fees.
     */
    @PostMapping("/pay")
    public Map<String, Object> pay(@RequestParam String boothNo, @RequestParam int amount) {
        booths.computeIfPresent(boothNo, (k, v) -> new int[]{v[0], v[1] + amount});
        return info(boothNo);
    }

    @GetMapping("/info")
    public Map<String, Object> info(@RequestParam String boothNo) {
        Map<String, Object> answer = new HashMap<>();
        int[] booth = booths.get(boothNo);
        answer.put("boothNo", boothNo);
        boolean paid = booth != null && booth[1] >= booth[0];
        answer.put("serviceStates", paid ? PAID : UNPAID);
        answer.put("amount", booth == null ? 0 : booth[0]);
        answer.put("paidAmount", booth == null ? 0 : booth[1]);
        if (paid) {
            answer.put("exhibitionLetterUrl", baseUrl + "/sale/letter/" + boothNo + ".pdf");
        }
        return answer;
    }
}
