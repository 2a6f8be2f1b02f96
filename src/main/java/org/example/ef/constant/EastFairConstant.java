/*
 * Holds the names, endpoint templates and codes the EastFair service uses to reach the remote
 * ticket API. Every endpoint begins with EAST_FAIR_URL, so callers can replace that prefix with a
 * configured base address by plain string replacement. The integer codes are boxed, so callers
 * compare them with equals rather than ==.
 */
package org.example.ef.constant;

public interface EastFairConstant {

    String ACCESS_TOKEN_CACHE_KEY = "ef:accessToken";

    String EAST_FAIR_URL = "https://sz.expogate.cn";

    String ACCESS_TOKEN_HEADER_KEY = "Blade-Auth";

    String ACCESS_TOKEN_PREFIX = "bearer ";

    /**
     * A String.format template that takes the client secret first and the client id second, so the
     * format arguments must follow that order.
     */
    String ACCESS_TOKEN_URL = EAST_FAIR_URL + "/api/blade-auth/oauth/token?grant_type=client_credentials&client_secret=%s&client_id=%s";

    String SAVE_TICKET_URL = EAST_FAIR_URL + "/api/ef-third-party/thirdParty/ticket-push-save";

    String UPDATE_TICKET_URL = EAST_FAIR_URL + "/api/ef-third-party/thirdParty/ticket-push-update";

    String QUERY_TICKET_URL = EAST_FAIR_URL + "/api/ef-third-party/thirdParty/getTicketList";

    Integer SUCCESS = 200;

    Integer PUSH_RESPONSE_SUCCESS_CODE = 1;

    Integer PUSH_RESPONSE_FAIL_CODE = 0;

    String PUSH_RESPONSE_SUCCESS_MSG = "ok";

    String PUSH_RESPONSE_FAIL_MSG = "fail";

    String TICKET_TYPE_NAME_EXHIBITOR = "展商证";

    String TICKET_TYPE_NAME_AUDIENCE = "观众证";

    Integer TICKET_STATUS_NORMAL = 0;

    Integer TICKET_STATUS_DISABLE = 1;

}
