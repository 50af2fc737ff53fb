// Stand-in for the chart library (small bar chart): a value axis beside the bars (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
