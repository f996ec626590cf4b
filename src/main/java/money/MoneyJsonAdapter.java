/*
 * Converts Money values to and from JSON for a custom encoder and decoder pair. Writing emits the
 * stripped amount and then the currency code. Reading takes the currency either as a code string
 * or as an object holding currencyCode. One shared instance serves both directions.
 */
package money;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import jsonin.ObjectDecoder;

import jsonmodel.JsonDict;

import jsonout.JsonOutput;
import jsonout.ObjectEncoder;
import jsonout.OutputBuffer;

import org.javamoney.moneta.Money;

import parser.ParseContext;

public final class MoneyJsonAdapter implements ObjectEncoder, ObjectDecoder {
    public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

    @Override
    public final <T> T deserialize(ParseContext parser, Type type, Object fieldName) {
        JsonDict json = parser.parseObject();
        Object value = json.get("currency");
        String currencyCode = null;
        if (value instanceof JsonDict) {
            currencyCode = ((JsonDict) value).getString("currencyCode");
        } else if (value instanceof String) {
            currencyCode = (String) value;
        }

        value = json.get("numberStripped");
        // Only a BigDecimal amount is accepted, and a missing or differently typed numberStripped
        // throws UnsupportedOperationException.
        if (!(value instanceof BigDecimal)) {
            throw new UnsupportedOperationException();
        } else {
            return (T) Money.of((BigDecimal) value, Monetary.getCurrency(currencyCode));
        }
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final void serialize(JsonOutput output, Object object, Object fieldName, Type type, int features) throws IOException {
        Money money = (Money) object;
        if (money == null) {
            output.writeNull();
        } else {
            OutputBuffer writer = output.writer;
            // getNumberStripped drops trailing zeros, so 10.50 EUR is written with amount 10.5.
            BigDecimal number = money.getNumberStripped();
            writer.writeNumberField(number);
            writer.writeField(',', "currency", money.getCurrency().getCurrencyCode());
            // closing '}'
            writer.write(125);
        }

    }
}
