package com.belnorex.haile19.dialog.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Two wheels side by side: a province, and the cities of that province. Turning the province
 * wheel refills the city wheel and puts it on the first city. CityDialog hands this view to its
 * positive button listener as the clicked view's tag.
 */
public class CityPicker extends LinearLayout {

    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final CitycodeUtil citycodeUtil;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        citycodeUtil = CitycodeUtil.getSingleton();

        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        provincePicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        List<String> provinces = citycodeUtil.getProvinces();
        provincePicker.setDisplayedValues(null);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setDisplayedValues(provinces.toArray(new String[provinces.size()]));
        provincePicker.setWrapSelectorWheel(false);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(newVal);
            }
        });
        fillCities(0);
    }

    private void fillCities(int provinceIndex) {
        List<String> cities = citycodeUtil.getCities(provinceIndex);
        // The displayed values are cleared first so a shorter list never meets an old max value.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(cities.size() - 1);
        cityPicker.setDisplayedValues(cities.toArray(new String[cities.size()]));
        cityPicker.setValue(0);
        cityPicker.setWrapSelectorWheel(false);
    }

    public String getProvince() {
        return citycodeUtil.getProvinces().get(provincePicker.getValue());
    }

    public String getCity() {
        return citycodeUtil.getCities(provincePicker.getValue()).get(cityPicker.getValue());
    }
}
