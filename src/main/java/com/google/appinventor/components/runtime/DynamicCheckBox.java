/*
 * Creates checkboxes inside an arrangement at runtime and tags each with an Android view id chosen
 * by the caller, then finds them again by that id through the form's view tree. mapCompTypes
 * records each created checkbox's id, type and creation text, and it feeds both the click events
 * and ShuffleCheckBox, which removes the listed checkboxes and rebuilds them in a random order.
 * The styling and text methods take lists of ids as strings; they skip entries that are not
 * integers, and ids with no matching TextView change nothing. Taps and long presses on created
 * views come back through this object's listeners and are raised as block events.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@DesignerComponent(version = 1,
    description = " Allows you to dynamically create CheckBoxes at runtime. ",
    iconName = "images/dc.png", nonVisible = true,
    category = ComponentCategory.DYNAMIC)

@SimpleObject

public class DynamicCheckBox extends AndroidNonvisibleComponent implements
    Component, View.OnClickListener, View.OnLongClickListener {

  private ComponentContainer container;
  private String LOG_TAG = "DynamicCheckBox";
  /**
   * Keyed by Android view id: CreateCheckBox adds an entry, reusing an id replaces the entry, and
   * RemoveCheckBox removes it.
   */
  java.util.Map<Integer, CompTypes> mapCompTypes;

  int compIds;

  public DynamicCheckBox(ComponentContainer container) {
    super(container.$form());

    this.container = container;
    LOG_TAG = "DynamicCheckBox";
    compIds = 0;
    mapCompTypes = new HashMap<Integer, CompTypes>();
    Log.d("DC", " Created");

  }

  @SimpleFunction(description = "Sets the foreground color of the checkboxes. NOTE: These must be valid IDs that you used to create the checkboxes using CreateComponent block")
  public void SetForegroundColor(YailList comps, int foreColor) {

    for (int i = 0; i < comps.size(); i++) {

      try {
        // Integer.valueOf throws NumberFormatException for a non-numeric entry, which the catch
        // skips; for example, ["5", "x"] colors view 5 and ignores "x". A checkbox is a TextView,
        // and a null result from findViewById fails the instanceof test.
        int androidId = Integer.valueOf(comps.getString(i));

        View view = this.container.$form().findViewById(androidId);
        if (view instanceof TextView) {

          ((TextView) view).setTextColor(foreColor);

        }

      } catch (NumberFormatException e) {
      }
    }

  }

  @SimpleFunction(description = "Sets the background color of the checkboxes. NOTE: You must first Create Component")
  public void SetBackgroundColor(YailList comps, int backColor) {

    for (int i = 0; i < comps.size(); i++) {

      try {
        int androidId = Integer.valueOf(comps.getString(i));

        View view = this.container.$form().findViewById(androidId);
        if (view instanceof TextView) {

          ((TextView) view).setBackgroundColor(backColor);

        }
      }

      catch (NumberFormatException e) {
      }

    }

  }

  @SimpleFunction(description = "Sets the size of the checkboxes. NOTE: You must first Create Component")
  public void SetSize(YailList comps, int size) {

    for (int i = 0; i < comps.size(); i++) {

      try {

        int androidId = Integer.valueOf(comps.getString(i));

        // The same size value sets the text size and, for image views, the maximum height and
        // width in pixels.
        View view = this.container.$form().findViewById(androidId);
        if (view instanceof TextView) {

          ((TextView) view).setTextSize(size);

        }

        if (view instanceof ImageView) {

          ((ImageView) view).setMaxHeight(size);
          ((ImageView) view).setMaxWidth(size);

        }
      } catch (NumberFormatException e) {
      }

    }

  }

  @SimpleFunction(description = "Gets the text of checkboxes")
  public YailList GetText(YailList comps) {

    List<String> compsValues = new ArrayList<String>();
    for (int i = 0; i < comps.size(); i++) {
      try {
        int androidId = Integer.valueOf(comps.getString(i));
        View view = this.container.$form().findViewById(androidId);
        if (view instanceof TextView) {

          // Each entry pairs the id with its current text, for example "5=Apple"; ids with no
          // TextView are left out, so the result can be shorter than the input.
          compsValues.add(androidId + "=" + ((TextView) view).getText());
        }

      } catch (NumberFormatException e) {
      }
    }
    return YailList.makeList(compsValues);
  }

  protected int convertDpToDensity(int units) {
    double density = this.container.$form().getResources()
        .getDisplayMetrics().density;
    // Multiplies by the screen density and truncates toward zero: 10 units at density 1.5 give 15
    // pixels, and 3 units give 4.
    double temp = units * density;
    int pixels = (int) temp;
    return pixels;
  }

  @SimpleFunction(description = "Attempts to find the component that was created using the specified id and then deletes it from the view")
  public void RemoveCheckBox(YailList compsIds) {

    for (int i = 0; i < compsIds.size(); i++) {

      try {

        int androidId = Integer.valueOf(compsIds.getString(i));
        View comp;
        comp = this.container.$form().findViewById(androidId);
        // Ids with no view are skipped; a found view is detached from its parent and its map entry
        // is dropped, so later clicks and shuffles no longer see it.
        if (comp != null) {
          ((ViewGroup) comp.getParent()).removeView(comp);
          this.mapCompTypes.remove((Integer) androidId);
        }

      } catch (NumberFormatException e) {
      }

    }

  }

  @SimpleFunction(description = "Shuffles the checkboxes in the container")
  public void ShuffleCheckBox(HVArrangement ha, YailList ids) {

    List<String> types = new ArrayList<String>();

    List<String> values = new ArrayList<String>();

    List<String> strShuffle = new ArrayList<String>();

    java.util.Collections.addAll(strShuffle, ids.toStringArray());

    // Only a copy is shuffled, so the caller's id list keeps its order; the loop below reads the
    // type and creation text for each shuffled id.
    Collections.shuffle(strShuffle);

    for (int i = 0; i < strShuffle.size(); i++) {

      try {

        int mapKey = Integer.valueOf(strShuffle.get(i));

        types.add(mapCompTypes.get(mapKey).type);

        values.add(mapCompTypes.get(mapKey).text);

      } catch (Exception e) {
        // no checkbox has this id: it is left out, so the ids stay in step with their types and texts
        strShuffle.remove(i--);
      }

    }

    // Every original id is removed and then recreated in shuffled order with the text recorded at
    // creation; for example, ids [1, 2, 3] shuffled to [3, 1, 2] are added back as 3, 1, 2.
    RemoveCheckBox(ids);

    CreateCheckBox(ha, YailList.makeList(types),
        YailList.makeList(values), YailList.makeList(strShuffle));

  }

  @SimpleFunction(description = "Dynamically creates checkboxes. <p> container can be any type of layout arrangement.")
  public void CreateCheckBox(final HVArrangement ha, YailList compTypes,
      YailList compTexts, YailList compIds) {

    List<String> views = new ArrayList<String>();

    // The length of compTypes sets the count, and compTexts and compIds are read at the same
    // index, so they must be at least as long; a non-numeric id throws NumberFormatException out
    // of this method.
    for (int i = 0; i < compTypes.size(); i++) {

      int iAndroidId = Integer.parseInt(compIds.getString(i));

      // Matching ignores case and surrounding spaces, so " CheckBox " is accepted.
      String compType = compTypes.getString(i).toLowerCase().trim();

      switch (compType) {
        case "checkbox":
          CheckBox checkBoxComp = new CheckBox(ha);
          // Giving the view the caller's id is what lets findViewById and the map find it later.
          checkBoxComp.getView().setId(iAndroidId);
          checkBoxComp.Text(compTexts.getString(i));

          // Both listeners are this object, so every created checkbox reports through onClick and
          // onLongClick below.
          checkBoxComp.getView().setOnClickListener(this);
          checkBoxComp.getView().setOnLongClickListener(this);
          mapCompTypes.put(iAndroidId, new CompTypes(iAndroidId,
              checkBoxComp, compType, checkBoxComp.Text()));

          break;

        default:
          ErrorOccoured("No such a component exists , check spelling and case");

          // An unknown type ends the loop after one error event, and checkboxes created before it
          // remain.
          i = compTypes.size();
          break;
      }
    }

  }

  @SimpleEvent
  public void ErrorOccoured(String messages) {

    EventDispatcher.dispatchEvent(this, "ErrorOccoured", messages);

  }

  @SimpleEvent(description = "Triggered when user taps the component associated to this ID")
  public void Click(int androidId, String enteredText) {

    EventDispatcher.dispatchEvent(this, "Click", androidId, enteredText);

  }

  @SimpleEvent(description = "Triggered when checkbox is checked or unchecked")
  public void Checked(int androidId, String enteredText, boolean isControlChecked) {

    EventDispatcher.dispatchEvent(this, "Checked", androidId, enteredText, isControlChecked);

  }

  @Override
  public void onClick(View view) {
    // Looks up the creation text by view id; an android.widget.CheckBox raises Checked with the
    // state read at the moment of the click, and any other view raises Click.
    int iAndoid = view.getId();

    String txt = mapCompTypes.get(iAndoid).text;

    if (view instanceof android.widget.CheckBox) {
      boolean isChecked = ((android.widget.CheckBox) view).isChecked();
      Checked(iAndoid, txt, isChecked);

    } else {
      this.Click(iAndoid, txt);
    }

  }

  @Override
  public boolean onLongClick(View view) {

    int iAndroid = view.getId();
    String txt = mapCompTypes.get(iAndroid).text;
    // Returning true from LongClick marks the long press as consumed, so Android does not also
    // deliver a click for it.
    return this.LongClick(iAndroid, txt);

  }

  @SimpleEvent(description = "User held the component down.")
  public boolean LongClick(int androidId, String enteredText) {
    EventDispatcher.dispatchEvent(this, "LongClick", androidId, enteredText);
    return true;
  }

  /**
   * A plain record of one created view; the enclosing class reads its private fields directly.
   */
  public class CompTypes {
    private int androidId;
    private AndroidViewComponent component;
    private String type;
    private String text;

    public CompTypes(int key, AndroidViewComponent comp, String compType,
        String compText) {
      androidId = key;
      component = comp;
      type = compType;
      text = compText;
    }
  }
}
