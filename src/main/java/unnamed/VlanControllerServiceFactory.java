package unnamed;

import com.huawei.netopen.mobile.sdk.impl.service.controller.VlanControllerService;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.IVlanControllerService;

@BindingModule
public interface VlanControllerServiceFactory {

    /**
     * Registers VlanControllerService in the service map under the IVlanControllerService key,
     * with ServiceScope.
     */
    @ServiceKey(IVlanControllerService.class)
    @IntoServiceMap
    @BindsService
    @ServiceScope
    Service create(VlanControllerService vlanControllerService);
    
}
