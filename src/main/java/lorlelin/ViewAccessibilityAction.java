/*
 * Describes an accessibility action performed on a view, with optional typed arguments.
 * ActionArguments holds a Bundle given through setArguments, and each nested subclass reads
 * particular keys from it. Every getter dereferences the bundle, so setArguments must be called
 * first or a NullPointerException follows. Missing keys come back as the Bundle defaults of 0,
 * false or null.
 */
package lorlelin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface ViewAccessibilityAction {
   boolean perform(@NonNull View view, @Nullable ViewAccessibilityAction.ActionArguments action);

   public abstract static class ActionArguments {
      /**
       * Filled by setArguments and read by every subclass getter.
       */
      public Bundle arguments;

      /**
       * RestrictTo marks this setter for use only within the same library group prefix, which lint
       * checks.
       */
      @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
      public void setArguments(Bundle args) {
         this.arguments = args;
      }
   }

   public static final class GridCellAction extends ViewAccessibilityAction.ActionArguments {
      public int getColumn() {
         // The key is read exactly as written, so a value stored under any other key is not seen
         // and the getter returns 0.
         return this.arguments.getInt("android.view.accessibility.action.ARGUMENT_COLUMN_INT");
      }

      public int getRow() {
         return this.arguments.getInt("android.view.accessibility.action.ARGUMENT_ROW_INT");
      }
   }

   public static final class ExtendSelectionAction extends ViewAccessibilityAction.ActionArguments {
      public boolean getExtendSelection() {
         // A missing key gives false.
         return this.arguments.getBoolean("ACTION_ARGUMENT_EXTEND_SELECTION_BOOLEAN");
      }

      public int getMovementGranularity() {
         return this.arguments.getInt("ACTION_ARGUMENT_MOVEMENT_GRANULARITY_INT");
      }
   }

   public static final class HtmlElementAction extends ViewAccessibilityAction.ActionArguments {
      public String getHtmlElement() {
         // A missing key gives null.
         return this.arguments.getString("ACTION_ARGUMENT_HTML_ELEMENT_STRING");
      }
   }

   public static final class MoveWindowAction extends ViewAccessibilityAction.ActionArguments {
      public int getWindowX() {
         // A missing key gives 0.
         return this.arguments.getInt("ACTION_ARGUMENT_MOVE_WINDOW_X");
      }

      public int getWindowY() {
         return this.arguments.getInt("ACTION_ARGUMENT_MOVE_WINDOW_Y");
      }
   }

   public static final class ProgressAction extends ViewAccessibilityAction.ActionArguments {
      public float getProgress() {
         // A missing key gives 0.0f.
         return this.arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
      }
   }

   public static final class SelectionAction extends ViewAccessibilityAction.ActionArguments {
      public int getSelectionEnd() {
         // Both selection getters return 0 when their key is absent, which cannot be told apart
         // from a real selection at index 0.
         return this.arguments.getInt("ACTION_ARGUMENT_SELECTION_END_INT");
      }

      public int getSelectionStart() {
         return this.arguments.getInt("ACTION_ARGUMENT_SELECTION_START_INT");
      }
   }

   public static final class SetTextAction extends ViewAccessibilityAction.ActionArguments {
      public CharSequence getText() {
         // A missing key gives null.
         return this.arguments.getCharSequence("ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE");
      }
   }
}
