package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.ext.web.handler.StaticHandler;

/**
 * Startup step that stores under "proxykey111" the default route's handler, which serves the
 * application's static files from META-INF/resources on the class path.
 */
public class StaticResourcesProcessor$runtimeInit1441913525 implements StartupTask
{
  public StaticResourcesProcessor$runtimeInit1441913525()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // The path is looked up on the class path, not the file system. A file absent there gets 404,
    // as ApplicationImplTest checks with /nope.txt.
    context.putValue("proxykey111",StaticHandler.create("META-INF/resources"));
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
