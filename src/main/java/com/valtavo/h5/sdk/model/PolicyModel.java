/*
 * Holder for two URL strings, set and read through public fields.
 */
package com.valtavo.h5.sdk.model;

public class PolicyModel {
    public String privacyUrl;
    public String agreementUrl;
}
