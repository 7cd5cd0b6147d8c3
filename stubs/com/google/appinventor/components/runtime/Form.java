package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for App Inventor's Form: the Activity that each compiled screen extends. On create it
 * becomes the active form, runs the screen's $define, makes the components it registered,
 * evaluates its globals, runs the property and do-after-creation thunks, then raises Initialize.
 * It holds the form procedures that the screens' module methods call, raises the screen events
 * of the activity's life, its back key, its action bar and its options menu, and opens screens.
 */
public class Form extends Activity implements Component, ComponentContainer {
  /** The extra of a screen opened by another screen; such a screen shows the up button. */
  public static final String START_EXTRA = "APP_INVENTOR_START";
  private static final Object[] NO_ARGS = {};

  /** The form in front, whose environments the runtime reads and writes. */
  public static Form activeForm;

  public final Map<Symbol, Object> formEnvironment = new HashMap<>();
  public final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final Set<String> events = new HashSet<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> doAfterCreation = new ArrayList<>();
  private LinearLayout layout;
  private String[] menuItems = {};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    if (getActionBar() != null) {
      getActionBar().setDisplayHomeAsUpEnabled(getIntent().hasExtra(START_EXTRA));
    }
    addToFormEnvironment(Symbol.valueOf(getSimpleName(this)), this);
    try {
      $define();
      // Each entry is (container name, type, component name, property thunk).
      for (Object[] entry : components) {
        ComponentContainer container = (ComponentContainer) lookupInFormEnvironment((Symbol) entry[0]);
        String type = entry[1].toString();
        Object component = Class.forName(type.contains(".") ? type : Form.class.getPackage().getName() + "." + type)
            .getConstructor(ComponentContainer.class).newInstance(container);
        if (component instanceof AndroidViewComponent) {
          container.$add((AndroidViewComponent) component);
        }
        addToFormEnvironment((Symbol) entry[2], component);
      }
      for (Object[] global : globalVars) {
        addToGlobalVarEnvironment((Symbol) global[0], ((Procedure) global[1]).applyN(NO_ARGS));
      }
      for (Object[] entry : components) {
        if (entry[3] instanceof Procedure) {
          ((Procedure) entry[3]).applyN(NO_ARGS);
        }
      }
      for (Object thunk : doAfterCreation) {
        ((Procedure) thunk).applyN(NO_ARGS);
      }
    } catch (Throwable e) {
      processException(e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Overridden by each screen to register its components, globals and handlers. */
  public void $define() throws Throwable {
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventDispatcher.dispatchEvent(this, "OnAppPause");
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventDispatcher.dispatchEvent(this, "OnAppStop");
  }

  @Override
  public void onBackPressed() {
    // A BackPressed handler replaces the default of closing the screen.
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    for (String item : menuItems) {
      menu.add(item);
    }
    return menuItems.length > 0;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      EventDispatcher.dispatchEvent(this, "TitlebarBackButtonClicked");
    } else {
      EventDispatcher.dispatchEvent(this, "MenuItemSelected", item.getTitle().toString());
    }
    return true;
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** The options menu's titles, separated by commas. */
  public void MenuItems(String titles) {
    menuItems = titles.isEmpty() ? new String[0] : titles.split(",");
    invalidateOptionsMenu();
  }

  /** Opens the screen of that name, a class in this screen's package. */
  public void switchForm(String name) {
    startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + name)
        .putExtra(START_EXTRA, ""));
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView(), new LinearLayout.LayoutParams(-2, -2));
  }

  /** The name the component is bound under in the form environment, or null. */
  String nameOf(Component component) {
    for (Map.Entry<Symbol, Object> entry : formEnvironment.entrySet()) {
      if (entry.getValue() == component) {
        return entry.getKey().getName();
      }
    }
    return null;
  }

  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i(getSimpleName(this), String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  /** Registers that the screen handles this event of this component. */
  public void addToEvents(Object componentName, Object eventName) {
    events.add(componentName + "$" + eventName);
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object thunk) {
    components.add(new Object[] {containerName, type, componentName, thunk});
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    doAfterCreation.add(thunk);
  }

  /** Shows an error to the user. */
  public void sendError(Object message) {
    androidLogForm(message);
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception) {
    Throwable error = (Throwable) exception;
    sendError(error.getMessage() != null ? error.getMessage() : error.toString());
  }

  /**
   * Applies the handler bound under componentName$eventName, if the screen registered that event.
   * An error in the handler is shown, not thrown.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    if (!events.contains(componentName + "$" + eventName) || !(handler instanceof Procedure)) {
      return false;
    }
    apply(handler, args);
    return true;
  }

  /** Applies the "any component" handler of the component's type, if the screen has one. */
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler instanceof Procedure) {
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled;
      System.arraycopy(args, 0, all, 2, args.length);
      apply(handler, all);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  private void apply(Object handler, Object[] args) {
    try {
      ((Procedure) handler).applyN(args);
    } catch (Throwable e) {
      processException(e);
    }
  }
}
