package app.core;

/** The component of the service area's add-on screens (cast from ServiceLocator.getComponent()). */
public interface AppComponent4 {
    void inject(com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonActivity activity);

    void inject(com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsActivity activity);
}
