package com.norvitix.android.network.models;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Adding a card: the card types are read from JSON (as CardTypeLoader does with its asset), and the
 * card-number field is reformatted by the detected type after each keystroke, as
 * EditCreditCardFragment does with its editable text.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTypeModelTest {

    private static final String CARD_TYPES = "{"
            + "\"visa\": {\"cardTypeId\": 1, \"niceType\": \"Visa\", \"type\": \"visa\","
            + " \"patterns\": [[4]], \"gaps\": [4, 8, 12], \"lengths\": [16],"
            + " \"code\": {\"name\": \"CVV\", \"size\": 3}},"
            + "\"amex\": {\"cardTypeId\": 4, \"niceType\": \"American Express\", \"type\": \"american-express\","
            + " \"patterns\": [[34], [37]], \"gaps\": [4, 10], \"lengths\": [15],"
            + " \"code\": {\"name\": \"CID\", \"size\": 4}}}";

    private static Map<String, CardTypeModel> parse() {
        return new Gson().fromJson(CARD_TYPES, new TypeToken<Map<String, CardTypeModel>>() {}.getType());
    }

    /** Types the digits one by one into the field, reformatting after each as the screen does. */
    private static String typeInto(CardTypeModel model, String digits) {
        Editable field = new SpannableStringBuilder();
        for (char c : digits.toCharArray()) {
            field.append(c);
            model.formatCreditCard(field);
        }
        return field.toString();
    }

    @Test
    public void parsedTypesMapToPaymentCardTypes() {
        Map<String, CardTypeModel> types = parse();
        assertEquals(PaymentCardType.Visa, types.get("visa").getCardType());
        assertEquals(PaymentCardType.AmericanExpress, types.get("amex").getCardType());
        assertEquals(Integer.valueOf(4), types.get("amex").getCode().getSize());
    }

    @Test
    public void typedNumberIsGroupedByTheTypesGaps() {
        Map<String, CardTypeModel> types = parse();
        assertEquals("4111 1111 1111 1111", typeInto(types.get("visa"), "4111111111111111"));
        assertEquals("3782 822463 10005", typeInto(types.get("amex"), "378282246310005"));
    }

    @Test
    public void formattedNumberIsLeftAsItIsAndALetterIsDropped() {
        CardTypeModel visa = parse().get("visa");
        assertEquals("4111 1111 1111 1111", visa.formatCreditCard("4111 1111 1111 1111"));
        assertEquals("4111 1111", typeInto(visa, "41a111111"));
    }
}
