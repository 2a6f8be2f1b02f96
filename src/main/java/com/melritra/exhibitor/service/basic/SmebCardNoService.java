/*
 * Declares fetching a card number, which the implementation requests from a remote HTTP service.
 */
package com.melritra.exhibitor.service.basic;

public interface SmebCardNoService {

    String getCardNo();

}
