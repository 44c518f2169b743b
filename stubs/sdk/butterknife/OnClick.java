// Stand-in for ButterKnife's @OnClick annotation, beside the stand-in @BindView (whose served jar
// holds both): marks click handlers that the checked-in X_ViewBinding classes wire.
package butterknife;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {

    int[] value() default {View.NO_ID};
}
