package com.peltero.calvitec.EMV.consts;

import java.util.HashMap;
import java.util.Map;

/**
 * ISO 4217 numeric currency code to alphabetic currency code dictionary
 */
public class CurrencyCodeMapping {
    /**
     * Keys are zero-padded three-digit numeric codes, so "36" finds nothing but "036" finds AUD. A
     * code that is not listed returns null from get, so callers must handle a missing currency.
     */
    public static final Map<String, String> CURRENCY_MAPPER = new HashMap<String, String>();
    static {
        // Keep the leading zero in keys. Numeric values must be formatted to three digits before
        // lookup, e.g. 12 becomes "012".
        CURRENCY_MAPPER.put("012","DZD");//ALGERIAN DINAR
        CURRENCY_MAPPER.put("032","ARS");//Argentine Peso
        CURRENCY_MAPPER.put("036","AUD");//Australian Dollar
        CURRENCY_MAPPER.put("044","BSD");//Bahamian Dollar
        CURRENCY_MAPPER.put("050","BDT");//Bangladesh Taka
        CURRENCY_MAPPER.put("068","BOB");//Boliviano
        CURRENCY_MAPPER.put("084","BZD");//Belize Dollar
        CURRENCY_MAPPER.put("096","BND");//Brunei Dollar
        CURRENCY_MAPPER.put("104","MMK");//Kyat
        CURRENCY_MAPPER.put("116","KHR");//Cambodian Riel
        CURRENCY_MAPPER.put("124","CAD");//Canadian Dollar
        CURRENCY_MAPPER.put("144","LKR");//Sri Lanka Rupee
        CURRENCY_MAPPER.put("156","CNY");//Yuan Renminbi
        CURRENCY_MAPPER.put("170","COP");//Colombian Peso
        CURRENCY_MAPPER.put("192","CUP");//Cuban Peso
        CURRENCY_MAPPER.put("203","CZK");//czech koruna
        CURRENCY_MAPPER.put("208","DKK");//DanishKrone
        CURRENCY_MAPPER.put("344","HKD");//HONG KONG DOLLAR
        CURRENCY_MAPPER.put("348","HUF");//Forint
        CURRENCY_MAPPER.put("356","INR");//Indian Rupee
        CURRENCY_MAPPER.put("360","IDR");//Rupiah
        CURRENCY_MAPPER.put("364","IRR");//Iranian Rial
        CURRENCY_MAPPER.put("392","JPY");//Yen
        CURRENCY_MAPPER.put("404","KES");//Kenyan Shilling
        CURRENCY_MAPPER.put("408","KPW");//North Korean Won
        CURRENCY_MAPPER.put("410","KRW");//Won
        CURRENCY_MAPPER.put("422","LBP");//Lebanese Pound
        CURRENCY_MAPPER.put("446","MOP");//Pataca
        CURRENCY_MAPPER.put("480","MUR");//Mauritius Rupee
        CURRENCY_MAPPER.put("484","MXN");//Mexican Peso
        CURRENCY_MAPPER.put("554","NZD");//New ZealandDolla
        CURRENCY_MAPPER.put("566","NGN");//Naira
        CURRENCY_MAPPER.put("578","NOK");//NorwegianKrone
        CURRENCY_MAPPER.put("586","PKR");//Pakistan Rupee
        CURRENCY_MAPPER.put("590","PAB");//Balboa
        CURRENCY_MAPPER.put("608","PHP");//Philippine Peso
        CURRENCY_MAPPER.put("643","RUB");//Russian Rouble
        CURRENCY_MAPPER.put("702","SGD");//Singapore Dollar
        CURRENCY_MAPPER.put("710","ZAR");//Rand
        CURRENCY_MAPPER.put("756","CHF");//Swiss Franc
        CURRENCY_MAPPER.put("764","THB");//Baht
        CURRENCY_MAPPER.put("818","EGP");// EGYPTIAN POUND
        CURRENCY_MAPPER.put("826","GBP");//Pound Sterling
        CURRENCY_MAPPER.put("840","USD");//US Dollar
        CURRENCY_MAPPER.put("978","EUR");//EURO
        CURRENCY_MAPPER.put("985","PLN");//Polish Zloty
        // These entries break the numeric order of the list. A HashMap ignores insertion order, so
        // this has no effect on lookups.
        CURRENCY_MAPPER.put("458","MYR");//RINGGIT
        CURRENCY_MAPPER.put("704","VND");//Dong
        // Putting a key that is already present silently replaces its earlier value, so check for
        // duplicates before adding codes.
        CURRENCY_MAPPER.put("418","LAK");
        CURRENCY_MAPPER.put("986","BRL");
    }
}
