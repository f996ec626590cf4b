package money;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import org.javamoney.moneta.Money;

/**
 * Converts Money to and from a JSON object holding a numberStripped number and a currency.
 */
public final class MoneyJsonAdapter implements ObjectSerializer, ObjectDeserializer {
    public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

    /**
     * The currency may be a nested object with currencyCode or a bare code string; any other form
     * leaves the code null.
     */
    @Override
    public final <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject json = parser.parseObject();
        Object value = json.get("currency");
        String currencyCode = null;
        if (value instanceof JSONObject) {
            currencyCode = ((JSONObject) value).getString("currencyCode");
        } else if (value instanceof String) {
            currencyCode = (String) value;
        }

        value = json.get("numberStripped");
        // Any numberStripped value that is not a BigDecimal, including a missing one, is rejected
        // with UnsupportedOperationException.
        if (!(value instanceof BigDecimal)) {
            throw new UnsupportedOperationException();
        } else {
            // Monetary.getCurrency fails on an unknown or null code, so a missing currency is also
            // an error.
            return (T) Money.of((BigDecimal) value, Monetary.getCurrency(currencyCode));
        }
    }

    @Override
    public final int getFastMatchToken() {
        // Fixed at 0 and does not depend on the value being handled.
        return 0;
    }

    @Override
    public final void write(JSONSerializer output, Object object, Object fieldName, Type type, int features) throws IOException {
        Money money = (Money) object;
        if (money == null) {
            output.writeNull();
        } else {
            SerializeWriter writer = output.out;
            BigDecimal number = money.getNumberStripped();
            // The opening brace and numberStripped field are written together; the currency then
            // follows after a comma.
            writer.writeFieldValue('{', "numberStripped", number);
            // Only the currency code string is written, which deserialize accepts alongside the
            // nested-object form.
            writer.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());
            // closing '}'
            writer.write(125);
        }

    }
}
