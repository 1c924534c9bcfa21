/*
 * Finds the nearest highlight distance for one stack index.
 */
package chart;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public final class ChartHighlightFinder
{
    public LineChart chart;
    public ArrayList highlights;

    /**
     * Smallest absolute gap from f to dataX among highlights with stackIndex i, or Float.MAX_VALUE
     * if none match; dataX 1 and 4 with f 3 give 1.
     */
    public static float minDistance(ArrayList list, float f, int i)
    {
        float f1 = Float.MAX_VALUE;
        for(int j = 0; j < list.size(); j++)
        {
            Highlight highlight = (Highlight)list.get(j);
            if(highlight.stackIndex != i)
                continue;
            float f2 = Math.abs(highlight.dataX - f);
            if(f2 < f1)
                f1 = f2;
        }

        return f1;
    }
}
