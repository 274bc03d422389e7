/*
 * Holds the two arguments the reservation details destination receives: a RezervationX under
 * "rezerveno" and a String under "rezervation". fromBundle reads them from a Bundle and rejects a
 * missing or null value, and toBundle writes them back under the same keys. Builder assembles or
 * edits a set of values, and build copies its map into a new instance. Every path that stores a
 * value refuses null, so the getters of a built instance return non-null.
 */
package com.tallevia.arac.kiralama.ui.main.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tallevia.arac.kiralama.model.RezervationX;

import java.io.Serializable;
import java.util.HashMap;

public class ReservationDetailsFragmentArgs implements NavArgs {
  /**
   * Private, so only this class and its Builder read it, and no instance's values change after
   * construction.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after checking each value.
   */
  private ReservationDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReservationDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes leave the built instance as it was;
    // the values themselves are shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReservationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReservationDetailsFragmentArgs __result = new ReservationDetailsFragmentArgs();
    // Set before any read so the Bundle can rebuild the app's RezervationX when it is stored as a
    // Parcelable or Serializable.
    bundle.setClassLoader(ReservationDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rezerveno")) {
      RezervationX rezerveno;
      // The type test runs before the read. When RezervationX is neither Parcelable nor
      // Serializable, the call throws UnsupportedOperationException. The cast throws
      // ClassCastException if the key holds some other type.
      if (Parcelable.class.isAssignableFrom(RezervationX.class) || Serializable.class.isAssignableFrom(RezervationX.class)) {
        rezerveno = (RezervationX) bundle.get("rezerveno");
      } else {
        throw new UnsupportedOperationException(RezervationX.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (rezerveno == null) {
        throw new IllegalArgumentException("Argument \"rezerveno\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rezerveno", rezerveno);
    } else {
      // Both keys are required and have no default, so a Bundle lacking either one fails here.
      throw new IllegalArgumentException("Required argument \"rezerveno\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rezervation")) {
      String rezervation;
      // getString gives null both for a stored null and for a non-String value under this key, and
      // both cases end in the exception below.
      rezervation = bundle.getString("rezervation");
      if (rezervation == null) {
        throw new IllegalArgumentException("Argument \"rezervation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rezervation", rezervation);
    } else {
      throw new IllegalArgumentException("Required argument \"rezervation\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("rezerveno")) {
      RezervationX rezerveno = (RezervationX) arguments.get("rezerveno");
      // Uses whichever interface RezervationX implements, matching what fromBundle accepts. The
      // null test is never true, since no stored value is null.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // There is no action id to compare here. Two instances are equal when both keys and their
    // values match.
    ReservationDetailsFragmentArgs that = (ReservationDetailsFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same 31-based combination as the action class but without an action id: hash codes
    // 2 and 3 give 1 -> 33 -> 1026.
    result = 31 * result + (getRezerveno() != null ? getRezerveno().hashCode() : 0);
    result = 31 * result + (getRezervation() != null ? getRezervation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReservationDetailsFragmentArgs{"
        + "rezerveno=" + getRezerveno()
        + ", rezervation=" + getRezervation()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RezervationX rezerveno, @NonNull String rezervation) {
      if (rezerveno == null) {
        throw new IllegalArgumentException("Argument \"rezerveno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezerveno", rezerveno);
      if (rezervation == null) {
        throw new IllegalArgumentException("Argument \"rezervation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezervation", rezervation);
    }

    /**
     * Starts from a copy of an existing instance's map, so setters can change single values
     * without touching the original.
     */
    public Builder(@NonNull ReservationDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ReservationDetailsFragmentArgs build() {
      ReservationDetailsFragmentArgs result = new ReservationDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRezerveno(@NonNull RezervationX rezerveno) {
      if (rezerveno == null) {
        throw new IllegalArgumentException("Argument \"rezerveno\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezerveno", rezerveno);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRezervation(@NonNull String rezervation) {
      if (rezervation == null) {
        throw new IllegalArgumentException("Argument \"rezervation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rezervation", rezervation);
      return this;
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
  }
}
