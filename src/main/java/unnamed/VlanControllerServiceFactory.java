/*
 * Dagger module with one abstract @Binds method: Dagger puts VlanControllerService itself into the
 * Class-keyed map of Service bindings, so the method needs no body.
 */
package unnamed;

import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerService;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.IVlanControllerService;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public interface VlanControllerServiceFactory {

    /**
     * Registers VlanControllerService in the service map under the IVlanControllerService key,
     * as a singleton.
     */
    @ClassKey(IVlanControllerService.class)
    @IntoMap
    @Binds
    @Singleton
    Service create(VlanControllerService vlanControllerService);
    
}
