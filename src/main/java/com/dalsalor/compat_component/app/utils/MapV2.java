/*
 * HashMap of string keys and values with typed getters that read through getString, which trims
 * values and maps entries that DensityUtils.isEmpty reports as empty to "". The boolean, float and
 * int getters convert with DensityUtils; the default-value versions return the default when the
 * trimmed value is empty. Other getters format dates and numbers and map booleans to View
 * visibility constants.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import util.DensityUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MapV2 extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    /**
     * Converts the trimmed value, or "" for an absent key, through DensityUtils.toBoolean.
     */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return DensityUtils.toBoolean(value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (DensityUtils.isEmpty(getString(key))) {
            return defValue;
        } else {
            String value = getString(key);
            return DensityUtils.toBoolean(value);
        }
    }

    public String getDataString(String key, String format1, String format2) {
        // Parses with format1 and re-formats with format2; an absent, empty or unparsable value
        // gives "", because getDate returns null for all of these.
        Date date = getDate(key, format1);
        if (date == null) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format2);
        return sdf.format(date);
    }

    public Date getDate(String key, String format) {
        String value = getString(key);
        if (DensityUtils.isEmpty(value)) {
            return null;
        }

        DateFormat df = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = df.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    public float getFloat(String key) {
        String value = getString(key);
        return DensityUtils.toFloat(value);
    }

    public float getFloat(String key, float defValue) {
        if (DensityUtils.isEmpty(getString(key))) {
            return defValue;
        } else {
            String value = getString(key);
            return DensityUtils.toFloat(value);
        }
    }

    /**
     * round selects a DecimalFormat pattern of 1, 2 or 3 fraction digits; with ".00", 3.14159
     * gives "3.14", and 0.5 gives ".50" because the pattern has no integer digit.
     */
    public String getFloat(String key, int round) {
        float x = DensityUtils.toFloat(getString(key));
        DecimalFormat df = null;
        if (round == 1) {
            df = new DecimalFormat(".0");
        }
        if (round == 2) {
            df = new DecimalFormat(".00");
        }
        if (round == 3) {
            df = new DecimalFormat(".000");
        }
        return df.format(x);
    }

    public String getFloatString(String key) {
        return getFloat(key) + "";
    }

    public String getFloatString(String key, int round) {
        String value = getString(key);
        // Rounds half up at the given scale; for example "3.75" with round 1 becomes 3.8 and
        // returns "3.8".
        float x = new BigDecimal(DensityUtils.toFloat(value)).setScale(round,
                BigDecimal.ROUND_HALF_UP).floatValue();

        return x + "";
    }

    public int getInt(String key) {
        String value = getString(key);
        return DensityUtils.toInt(value);
    }

    public int getInt(String key, int defValue) {
        if (DensityUtils.isEmpty(getString(key))) {
            return defValue;
        } else {
            String value = getString(key);
            return DensityUtils.toInt(value);
        }
    }

    public String getString(String key) {
        // Maps an absent or empty entry to "", so callers of the typed getters never receive null
        // from here.
        if (DensityUtils.isEmpty(get(key))) {
            return "";
        }
        return get(key).toString().trim();
    }

    public String getString(String key, String separator1, String separator2, String separator3) {
        StringBuilder str = new StringBuilder();
        // separator1 is passed as the default value of getString(key, defValue), so an absent key
        // with ("-", "[", "]") returns "[-]".
        str.append(separator2).append(getString(key, separator1)).append(separator3);
        return str.toString();
    }

    public String getString(String key, String separator1, String separator2) {
        StringBuilder str = new StringBuilder();
        str.append(separator1).append(getString(key)).append(separator2);
        return str.toString();
    }

    public String getString(String key, String defValue) {
        if (DensityUtils.isEmpty(get(key))) {
            return defValue;
        } else {
            return get(key).toString().trim();
        }
    }

    public int setGone(String key) {
        // A true value gives VISIBLE; false gives GONE, so the view takes no layout space, whereas
        // setVisible gives INVISIBLE.
        return getBoolean(key) ? View.VISIBLE : View.GONE;
    }

    public int setVisible(String key) {
        return getBoolean(key) ? View.VISIBLE : View.INVISIBLE;
    }
}
