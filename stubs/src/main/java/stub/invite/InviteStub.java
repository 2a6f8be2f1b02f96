// Stand-in for the visitor-registration system's invitation service (exhibitorInvite*Url, rank.*): under /stub/invite.
package stub.invite;

import com.alibaba.fastjson2.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the visitors who registered through an exhibitor's invitation (exhibitorInviteNo = the exhibitor's unique id,
 * with its name and booth, the visitor's name, company, department, position, mobile, email, and the show's numbers),
 * and computes the ranking (most invitations first), the counts and the pages from them.
 */
@RestController
@RequestMapping("/stub/invite")
public class InviteStub {

    private static final int TOP = 10;

    private final List<JSONObject> registrations = new CopyOnWriteArrayList<>();

    /**
     * A visitor registers through an exhibitor's invitation.
     */
    @PostMapping("/register")
    public Map<String, Object> register(@RequestBody JSONObject registration) {
        registrations.add(registration);
        return ok(registrations.size());
    }

    /**
     * Every inviting exhibitor with its count, most first (ties by unique id).
     */
    @GetMapping("/sort")
    public Map<String, Object> sort() {
        return ok(ranking());
    }

    /**
     * The top ten of the ranking.
     */
    @GetMapping("/topList")
    public Map<String, Object> topList() {
        List<JSONObject> ranking = ranking();
        return ok(ranking.subList(0, Math.min(TOP, ranking.size())));
    }

    /**
     * One exhibitor's place; one without invitations comes after the last.
     */
    @GetMapping("/myRank/{uniqueId}")
    public Map<String, Object> myRank(@PathVariable String uniqueId) {
        List<JSONObject> ranking = ranking();
        for (JSONObject row : ranking) {
            if (uniqueId.equals(row.getString("exhibitorUniqueId"))) {
                return ok(row);
            }
        }
        JSONObject row = new JSONObject();
        row.put("exhibitorUniqueId", uniqueId);
        row.put("exhibitorInviteNo", uniqueId);
        row.put("inviteCount", 0);
        row.put("rank", ranking.size() + 1);
        row.put("difference", ranking.isEmpty() ? 0 : ranking.get(ranking.size() - 1).getIntValue("inviteCount"));
        return ok(row);
    }

    /**
     * How many visitors an exhibitor invited.
     */
    @PostMapping("/count/{uniqueId}")
    public Map<String, Object> count(@PathVariable String uniqueId) {
        return ok(registrations.stream().filter(r -> uniqueId.equals(r.getString("exhibitorInviteNo"))).count());
    }

    /**
     * A page of an exhibitor's invited visitors: {exhibitorInviteNo, searchKey, numbers, pageNum, pageSize}.
     */
    @PostMapping({"/totalPage", "/visitPage"})
    public Map<String, Object> page(@RequestBody JSONObject query) {
        List<JSONObject> rows = visitors(query);
        int size = query.getIntValue("pageSize", 10);
        int current = query.getIntValue("pageNum", 1);
        Map<String, Object> page = new HashMap<>();
        page.put("records", rows.stream().skip((long) (current - 1) * size).limit(size).collect(Collectors.toList()));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (rows.size() + size - 1) / size);
        return ok(page);
    }

    /**
     * All of an exhibitor's invited visitors: {exhibitorInviteNo, searchKey, numbers}.
     */
    @PostMapping("/list")
    public Map<String, Object> list(@RequestBody JSONObject query) {
        return ok(visitors(query));
    }

    private List<JSONObject> visitors(JSONObject query) {
        String inviteNo = query.getString("exhibitorInviteNo");
        String searchKey = query.getString("searchKey");
        Integer numbers = query.getInteger("numbers");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : registrations) {
            if (!String.valueOf(inviteNo).equals(r.getString("exhibitorInviteNo"))
                    || numbers != null && r.getInteger("numbers") != null && !numbers.equals(r.getInteger("numbers"))) {
                continue;
            }
            if (searchKey != null && !searchKey.isEmpty() && !(contains(r, "name", searchKey) || contains(r, "company", searchKey)
                    || contains(r, "mobile", searchKey) || contains(r, "email", searchKey))) {
                continue;
            }
            JSONObject visitor = new JSONObject();
            for (String key : new String[]{"name", "company", "department", "position", "mobile", "email"}) {
                visitor.put(key, r.getString(key));
            }
            rows.add(visitor);
        }
        return rows;
    }

    private static boolean contains(JSONObject r, String key, String searchKey) {
        String value = r.getString(key);
        return value != null && value.contains(searchKey);
    }

    private List<JSONObject> ranking() {
        Map<String, List<JSONObject>> byExhibitor = registrations.stream()
                .collect(Collectors.groupingBy(r -> r.getString("exhibitorInviteNo"), LinkedHashMap::new, Collectors.toList()));
        List<JSONObject> ranking = new ArrayList<>();
        byExhibitor.forEach((uniqueId, rows) -> {
            JSONObject row = new JSONObject();
            row.put("exhibitorUniqueId", uniqueId);
            row.put("exhibitorInviteNo", uniqueId);
            row.put("exhibitorName", rows.get(0).getString("exhibitorName"));
            row.put("boothNo", rows.get(0).getString("boothNo"));
            row.put("inviteCount", rows.size());
            ranking.add(row);
        });
        ranking.sort(Comparator.comparing((JSONObject r) -> -r.getIntValue("inviteCount")).thenComparing(r -> r.getString("exhibitorUniqueId")));
        for (int i = 0; i < ranking.size(); i++) {
            ranking.get(i).put("rank", i + 1);
            ranking.get(i).put("difference", i == 0 ? 0 : ranking.get(i - 1).getIntValue("inviteCount") - ranking.get(i).getIntValue("inviteCount"));
        }
        return ranking;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 200);
        answer.put("data", data);
        return answer;
    }
}
