package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app. The app's only binding
 * adapter (utils.ImageBindingAdapter.loadImage) is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
