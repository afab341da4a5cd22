/*
 * Starts the bean container as one startup step. deploy names the step on the shared
 * StartupContext and hands over to deploy_0. deploy_0 reads the shutdown context that an earlier
 * step stored under "io.quarkus.runtime.ShutdownContext", initializes the container with it, and
 * keeps the resulting bean container in the context for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.util.ArrayList;

/**
 * Startup step that starts the bean container and stores it under "proxykey96".
 */
public class ArcProcessor$initializeContainer647015011 implements StartupTask
{
  public ArcProcessor$initializeContainer647015011()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    ArcRecorder recorder = new ArcRecorder();
    // Any exception from either recorder call is rethrown as a RuntimeException, so deploy needs
    // no throws clause. The failure then leaves ApplicationImpl.doStart, and the steps after this
    // one do not run.
    try {
      ArcContainer container = recorder.initContainer(
              (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"),
              null
      );
      context.putValue("proxykey96",recorder.initBeanContainer(container,new ArrayList()));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
