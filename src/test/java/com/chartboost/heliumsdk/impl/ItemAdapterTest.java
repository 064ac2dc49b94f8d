package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.extreme.track.horsepower.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    private static AbstractInfoProvider row(String label, String value) {
        return new AbstractInfoProvider(label) {
            @Override
            public CharSequence getDescription() {
                return value;
            }
        };
    }

    @Test
    public void bindsNumberedRowsIntoTheirViewsAndReportsClicks() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        ItemAdapter adapter = new ItemAdapter();
        List<AbstractInfoProvider> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((item, position) -> clicked.add(item));
        adapter.setItems(Arrays.asList(row("Version", "1.0"), row("Model", "Robolectric")));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("2.Model:", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("Robolectric", ((TextView) second.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(BaseMetaPayloads3.class, BindingType.fromView(second).getClass());

        second.performClick();
        assertEquals("Model", clicked.get(0).label);
    }
}
