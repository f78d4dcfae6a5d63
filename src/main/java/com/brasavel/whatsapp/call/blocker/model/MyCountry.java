/*
 * Serializable holder for a country's ISO code, display name and phone code, set in the
 * constructor and changeable through plain setters.
 */
package com.brasavel.whatsapp.call.blocker.model;

import java.io.Serializable;
import java.text.Collator;

public class MyCountry implements Serializable {

    private String iso;
    private String name;
    private String phoneCode;

    private Collator collator;


    /**
     * Arguments are stored as given, with no checks, so null is accepted for each.
     */
    public MyCountry(String iso, String name, String phoneCode) {
        this.iso = iso;
        this.name = name;
        this.phoneCode = phoneCode;
    }

    public String getIso() {
        return iso;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
