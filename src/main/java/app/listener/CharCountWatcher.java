/*
 * Text watcher that shows the current length of an edited text as a count out of 200 in a separate
 * TextView.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CharCountWatcher implements TextWatcher {

  public final TextView textView;

  public CharCountWatcher(TextView textView) {
    this.textView = textView;
  }

  /**
   * Only afterTextChanged does any work; the other two callbacks are required by the interface.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Counts the chars of the whole text after each edit, e.g. 15 characters display as "15/200".
    int len = editable.toString().length();
    textView.setText(len + "/200");
  }
}
