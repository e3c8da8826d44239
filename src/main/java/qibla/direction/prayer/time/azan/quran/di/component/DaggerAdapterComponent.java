package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.internal.Preconditions;

import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;

/**
 * Holds no state: the interface exposes nothing, so any instance is as good as another.
 */
public final class DaggerAdapterComponent implements AdapterComponent {
  private DaggerAdapterComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs no module instances, because none of the declared modules is used.
   */
  public static AdapterComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Null is still rejected here even though the module is discarded.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AdapterComponent build() {
      return new DaggerAdapterComponent();
    }
  }
}
