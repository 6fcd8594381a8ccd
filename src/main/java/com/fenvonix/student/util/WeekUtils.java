/*
 * Compresses a list of week numbers into ranges and renders them as text such as "第1-3周, 第5-7周单周".
 * weekIntList2WeekBeanList walks the list once, growing one WeekBean while the gap to the next
 * number stays at 1 (plain run) or 2 (odd or even weeks), and closing it otherwise. Both
 * getWeekString overloads turn that list's toString into text with the brackets stripped.
 * getSectionString separately formats a weekday-plus-lesson-range label from a string array
 * resource.
 */
package com.fenvonix.student.util;

import android.content.Context;
import android.text.TextUtils;

import com.fenvonix.student.R;

import java.util.ArrayList;
import java.util.List;

public class WeekUtils
{
    /**
     * Ranges form only where the next number is larger by 1 or 2, and an empty list yields an
     * empty list. Trace for [1,2,3,5,7,10]: the step 1→2 starts a type-0 bean, 3 extends it, and
     * the gap 3→5 closes it. The step 5→7 starts an odd bean, the gap 7→10 closes it, and 10 is
     * last with no open bean, so it becomes 10-10. The result is 1-3, 5-7 odd, 10-10.
     */
    public static List<WeekBean> weekIntList2WeekBeanList(List<Integer> mWeekList)
    {
        // Type -1 marks a bean that has not been started yet; 0 is a consecutive run, 1 is odd
        // weeks and 2 is even weeks.
        WeekBean bean = new WeekBean(0, 0, -1);
        List<WeekBean> mList = new ArrayList<>();
        // Set when the current bean is complete; the bean is added at the start of the next
        // iteration, before that element is examined.
        boolean is2End = false;
        //单双 1 为单 2为双
        for (int i = 0; i < mWeekList.size(); i++)
        {
            if (is2End)
            {
                mList.add(bean);
                bean = new WeekBean(0, 0, -1);
                is2End = false;
            }
            if (i < mWeekList.size() - 1)
            {
                // Only a consecutive run may be extended by a gap of 1; the continue skips the
                // closing checks below.
                if (bean.type == 0 && ((mWeekList.get(i + 1) - mWeekList.get(i)) == 1))
                {
                    bean.end = mWeekList.get(i + 1);
                    continue;
                }
            }
            // An odd or even run keeps growing while the step stays 2, so 4,6,8 becomes 4-8 even.
            if (i < mWeekList.size() - 1 && (bean.type == 1 || bean.type == 2))
            {
                int interval = mWeekList.get(i + 1) - mWeekList.get(i);
                if (interval == 2)
                {
                    bean.end = mWeekList.get(i + 1);
                    continue;
                }
            }
            // An open bean whose next gap did not match ends at the current element, which its end
            // already holds.
            if (i < mWeekList.size() - 1 && bean.type != -1)
            {
                is2End = true;
            }
            // Starts a new bean at the current element and picks its type from the gap to the next
            // one. Any other gap, including 0 for a duplicate, makes a one-week bean that closes
            // at once, so [1,5] gives 1-1 then 5-5.
            if (i < mWeekList.size() - 1 && bean.type == -1)
            {
                bean.start = mWeekList.get(i);
                int interval = mWeekList.get(i + 1) - mWeekList.get(i);
                if (interval == 1)
                {
                    bean.type = 0;
                    bean.end = mWeekList.get(i + 1);
                } else if (interval == 2)
                {
                    // Parity comes from the start week: an even start gives type 2 and an odd
                    // start gives type 1.
                    bean.type = (mWeekList.get(i) % 2 == 0 ? 2 : 1);
                    bean.end = mWeekList.get(i + 1);
                } else
                {
                    is2End = true;
                    bean.type = 0;
                    bean.end = mWeekList.get(i);
                }
            }
            // An open bean already covers the last element, because any extension set its end to
            // this value.
            if (i == mWeekList.size() - 1 && bean.type != -1)
            {
                mList.add(bean);
            }
            // A last element that joined no range becomes a one-week range.
            if (i == mWeekList.size() - 1 && bean.type == -1)
            {
                bean.start = mWeekList.get(i);
                bean.end = mWeekList.get(i);
                bean.type = 0;
                mList.add(bean);
            }
        }
        return mList;
    }

    public static String getWeekString(List<Integer> mWeekList)
    {
        // List.toString joins the beans with ", " inside brackets; this regex removes only the
        // bracket characters.
        String aRegex = "[\\[\\]]";
        return weekIntList2WeekBeanList(mWeekList).toString().replaceAll(aRegex, "");
    }

    /**
     * Accepts comma-separated week numbers like "1,2,3". Each piece goes through Integer.valueOf,
     * so spaces or non-digits throw NumberFormatException.
     */
    public static String getWeekString(String mWeekString)
    {
        if (TextUtils.isEmpty(mWeekString))
            return "";
        String[] strWeekArray = mWeekString.split(",");
        // split drops trailing empty strings, so an input of only commas such as "," gives an
        // empty array.
        if (strWeekArray.length == 0)
            return "";
        List<Integer> mWeekList = new ArrayList<>();
        for (String aStrWeekArray : strWeekArray)
        {
            mWeekList.add(Integer.valueOf(aStrWeekArray));
        }
        String aRegex = "[\\[\\]]";
        return weekIntList2WeekBeanList(mWeekList).toString().replaceAll(aRegex, "");
    }


    /**
     * index_week is 1-based into the resource array: 0 or below gives no prefix, and a value past
     * the array length throws. For lessons 3 and 4 the tail reads "第3节到第4节".
     */
    public static String getSectionString(Context context, int index_week, int start_lesson, int end_lesson)
    {
        String[] weeks = context.getResources().getStringArray(R.array.week_utils_week_string_array);
        String week_string = index_week <= 0 ? "" : weeks[index_week - 1];
        return week_string + "第" + start_lesson + "节" + "到" + "第" + end_lesson + "节";
    }

    /**
     * One range of weeks from start to end inclusive, using the type codes set by the loop above.
     */
    public static class WeekBean
    {
        public int start;
        public int end;
        public int type;

        public WeekBean(int start, int end, int type)
        {
            this.start = start;
            this.end = end;
            this.type = type;
        }

        public WeekBean()
        {
        }

        /**
         * Types 0 and -1 get no suffix, so a plain run prints as "第1-3周" and an odd run as
         * "第5-7周单周".
         */
        @Override
        public String toString()
        {
            String s = "";
            switch (type)
            {
                case 1:
                    s = "单周";
                    break;
                case 2:
                    s = "双周";
                    break;
            }

            return "第" + start + "-" + end + "周" + s;
        }
    }
}
