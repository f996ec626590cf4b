package app.ads.callback;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新组件
 */
public interface RefreshComponentView {

    /**
     * 事件回调
     * @param kernel 核心
     * @param oldState 旧状态
     * @param newState 新状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onEvent(@NonNull RefreshKernel kernel, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
