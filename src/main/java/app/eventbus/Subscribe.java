/*
 * Method annotation kept at runtime that marks a subscriber method and carries its delivery
 * options: sticky, priority, and a thread mode that defaults to POSTING.
 */
package app.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    /** Default: false */
    boolean sticky() default false;
    /** Default: 0 */
    int priority() default 0;

    /** Default: POSTING */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
