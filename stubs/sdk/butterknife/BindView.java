// Stand-in for ButterKnife's @BindView annotation. The code marks bound fields without naming the
// id (the checked-in X_ViewBinding classes bind them), which the served annotation does not allow:
// here the id is optional. Nothing processes it.
package butterknife;

import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {

    int value() default View.NO_ID;
}
