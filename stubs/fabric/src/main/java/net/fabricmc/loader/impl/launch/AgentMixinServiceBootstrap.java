// Stand-in for Fabric Loader: names the Mixin service to Mixin's service bootstrap; nothing to prepare.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class AgentMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "FabricStandInAgent";
    }

    @Override
    public String getServiceClassName() {
        return AgentMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
