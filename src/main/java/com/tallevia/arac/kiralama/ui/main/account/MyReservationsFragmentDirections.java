/*
 * Builds the action from MyReservationsFragment to the reservation details destination, carrying a
 * RezervationX under the key "rezerveno" and a String under "rezervation". The static factory
 * checks both values through the action's constructor, and the setters may replace them later.
 * getArguments turns the stored map into the Bundle that ReservationDetailsFragmentArgs.fromBundle
 * reads back with the same two keys. The private map is each action's only state.
 */
package com.tallevia.arac.kiralama.ui.main.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tallevia.arac.kiralama.R;
import com.tallevia.arac.kiralama.model.RezervationX;

import java.io.Serializable;
import java.util.HashMap;

public class MyReservationsFragmentDirections {
  private MyReservationsFragmentDirections() {
  }

  /**
   * Both values are required, so a null for either throws IllegalArgumentException instead of
   * yielding an action with a missing key.
   */
  @NonNull
  public static ActionMyReservationsFragmentToReservationDetailsFragment actionMyReservationsFragmentToReservationDetailsFragment(
      @NonNull RezervationX rezerveno, @NonNull String rezervation) {
    return new ActionMyReservationsFragmentToReservationDetailsFragment(rezerveno, rezervation);
  }

  public static class ActionMyReservationsFragmentToReservationDetailsFragment implements NavDirections {
    /**
     * Holds the argument values by key. These keys must match the ones
     * ReservationDetailsFragmentArgs.fromBundle looks up, or the destination throws for a missing
     * argument.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMyReservationsFragmentToReservationDetailsFragment(
        @NonNull RezervationX rezerveno, @NonNull String rezervation) {
      if (rezerveno == null) {
        throw new IllegalArgumentException("Argument \"rezerveno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezerveno", rezerveno);
      // Runs after the first value is stored, but the exception stops construction, so no
      // half-filled action is returned.
      if (rezervation == null) {
        throw new IllegalArgumentException("Argument \"rezervation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezervation", rezervation);
    }

    /**
     * Returns this so calls can be chained, and keeps the same null rule as the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyReservationsFragmentToReservationDetailsFragment setRezerveno(
        @NonNull RezervationX rezerveno) {
      if (rezerveno == null) {
        throw new IllegalArgumentException("Argument \"rezerveno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezerveno", rezerveno);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMyReservationsFragmentToReservationDetailsFragment setRezervation(
        @NonNull String rezervation) {
      if (rezervation == null) {
        throw new IllegalArgumentException("Argument \"rezervation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezervation", rezervation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("rezerveno")) {
        RezervationX rezerveno = (RezervationX) arguments.get("rezerveno");
        // Picks the Bundle method from what RezervationX implements at run time: Parcelable first,
        // then Serializable, otherwise it throws. The null test is never true here, because every
        // path that stores this key rejects null.
        if (Parcelable.class.isAssignableFrom(RezervationX.class) || rezerveno == null) {
          __outBundle.putParcelable("rezerveno", (Parcelable) Parcelable.class.cast(rezerveno));
        } else if (Serializable.class.isAssignableFrom(RezervationX.class)) {
          __outBundle.putSerializable("rezerveno", (Serializable) Serializable.class.cast(rezerveno));
        } else {
          throw new UnsupportedOperationException(RezervationX.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("rezervation")) {
        String rezervation = (String) arguments.get("rezervation");
        __outBundle.putString("rezervation", rezervation);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RezervationX getRezerveno() {
      return (RezervationX) arguments.get("rezerveno");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRezervation() {
      return (String) arguments.get("rezervation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyReservationsFragmentToReservationDetailsFragment that = (ActionMyReservationsFragmentToReservationDetailsFragment) object;
      if (arguments.containsKey("rezerveno") != that.arguments.containsKey("rezerveno")) {
        return false;
      }
      if (getRezerveno() != null ? !getRezerveno().equals(that.getRezerveno()) : that.getRezerveno() != null) {
        return false;
      }
      if (arguments.containsKey("rezervation") != that.arguments.containsKey("rezervation")) {
        return false;
      }
      if (getRezervation() != null ? !getRezervation().equals(that.getRezervation()) : that.getRezervation() != null) {
        return false;
      }
      // The action id is a constant, so this check never fails between two instances of this
      // class; equality rests on the two values.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the values with the 31 multiplier. With hash codes 2 and 3 and action id 7,
      // result goes 1 -> 33 -> 1026 -> 31813.
      result = 31 * result + (getRezerveno() != null ? getRezerveno().hashCode() : 0);
      result = 31 * result + (getRezervation() != null ? getRezervation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyReservationsFragmentToReservationDetailsFragment(actionId=" + getActionId() + "){"
          + "rezerveno=" + getRezerveno()
          + ", rezervation=" + getRezervation()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_myReservationsFragment_to_reservationDetailsFragment;
    }
  }
}
