/*
 * Declares lookups of country records: the full list, and one by name.
 */
package com.melritra.exhibitor.service.basic;

import com.melritra.exhibitor.bean.basic.SmebCountry;

import java.util.List;

public interface SmebCountryService {

    List<SmebCountry> countryAll();

    SmebCountry findByName(String name);
}
