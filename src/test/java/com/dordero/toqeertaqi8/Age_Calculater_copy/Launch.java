package com.dordero.toqeertaqi8.Age_Calculater_copy;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the screen named by -Dscreen (Privacy when none is named) and prints what it shows.
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  static ViewGroup column(Activity screen)
  {
    return (ViewGroup)((ViewGroup)screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  // The screen's title, then the text of each component from the top.
  static List<String> shown(Activity screen)
  {
    List<String> lines = new ArrayList<>();
    lines.add(screen.getTitle().toString());
    for (int i = 0; i < column(screen).getChildCount(); i++)
    {
      lines.add(((TextView)column(screen).getChildAt(i)).getText().toString());
    }
    return lines;
  }

  @Test
  public void launch() throws Exception
  {
    Class<?> screen = Class.forName(getClass().getPackageName() + "." + System.getProperty("screen", "Privacy"));
    shown(Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get()).forEach(System.out::println);
  }
}
