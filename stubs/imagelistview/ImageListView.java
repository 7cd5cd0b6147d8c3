package imagelistview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ImageListView extension: a scrolling list of rows, each with a title, a
 * subtitle and an image path (the stand-in shows the titles). It raises AfterPicking when a row
 * is tapped and ReachBottom once each time the last row comes into view.
 */
public class ImageListView extends AndroidViewComponent {
  private final ListView view;
  private final List<String[]> rows = new ArrayList<>();
  private final ArrayAdapter<String> titles;
  private int bottomRows;

  public ImageListView(ComponentContainer container) {
    super(container);
    view = new ListView(container.$context());
    titles = new ArrayAdapter<>(container.$context(), android.R.layout.simple_list_item_1);
    view.setAdapter(titles);
    view.setOnItemClickListener((parent, row, position, id) -> {
      String[] picked = rows.get(position);
      AfterPicking(position + 1, picked[0], picked[1], picked[2]);
    });
    view.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView list, int state) {
      }

      @Override
      public void onScroll(AbsListView list, int first, int visible, int total) {
        if (total > bottomRows && first + visible >= total) {
          bottomRows = total;
          ReachBottom();
        }
      }
    });
  }

  @Override
  public View getView() {
    return view;
  }

  public void AddItem(String title, String subtitle, String image) {
    rows.add(new String[] {title, subtitle, image});
    titles.add(title);
  }

  public void AfterPicking(int index, String title, String subtitle, String image) {
    EventDispatcher.dispatchEvent(this, "AfterPicking", index, title, subtitle, image);
  }

  public void ReachBottom() {
    EventDispatcher.dispatchEvent(this, "ReachBottom");
  }
}
