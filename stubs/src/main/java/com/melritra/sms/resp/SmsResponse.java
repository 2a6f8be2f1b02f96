// Stand-in for the in-house SMS library com.melritra.sms: the answer to a send.
package com.melritra.sms.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class SmsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean success;
}
