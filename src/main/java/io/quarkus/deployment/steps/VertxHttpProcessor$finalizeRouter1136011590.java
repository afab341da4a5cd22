/*
 * Completes the HTTP router at startup by collecting objects from the StartupContext and passing
 * them to VertxHttpRecorder.finalizeRouter. It first stores a graceful-shutdown handler under
 * "proxykey113" and then reads it back as an argument to that call, so the put must stay ahead of
 * the call. The router values under "proxykey56" and "proxykey57" are stored by the router
 * pre-initialization task, and "proxykey54" by the body-handler task, so both of those tasks must
 * run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask
{
  public VertxHttpProcessor$finalizeRouter1136011590()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
    HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
    RuntimeValue configurationValue = new RuntimeValue(httpConfiguration);
    VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig,configurationValue);
    // Stored in the context and fetched back below, where it is cast to GracefulShutdownFilter, so
    // createGracefulShutdownHandler must return that type or the cast fails.
    context.putValue("proxykey113",recorder.createGracefulShutdownHandler());
    // Capacity 1 matches the single filter added to the list below.
    List filterList = new ArrayList<>(1);
    HandlerConsumer handlerConsumer = new HandlerConsumer();
    handlerConsumer.setHandler((io.vertx.core.Handler)context.getValue("proxykey111"));
    Filters.SimpleFilter filter = new Filters.SimpleFilter();
    // The filter wraps the handler stored under "proxykey35" and carries priority 300 into the
    // list handed to finalizeRouter.
    filter.setHandler((io.vertx.core.Handler)context.getValue("proxykey35"));
    filter.setPriority(300);
    filterList.add(filter);
    LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig;
    // No separate main router is supplied, so an empty Optional takes that argument's place.
    Optional mainRouterRuntimeValue = Optional.empty();
    ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
    // The arguments are positional and must match finalizeRouter's parameter order. The path "/",
    // LaunchMode.NORMAL and the true flag are fixed literals here and are not read from
    // configuration.
    recorder.finalizeRouter((BeanContainer)context.getValue("proxykey96"),
            handlerConsumer,
            filterList,
            (java.util.function.Supplier)context.getValue("proxykey45"),
            liveReloadConfig,
            mainRouterRuntimeValue,
            (RuntimeValue)context.getValue("proxykey56"),
            (RuntimeValue)context.getValue("proxykey57"),
            "/", LaunchMode.NORMAL,
            true,
            (io.vertx.core.Handler)context.getValue("proxykey54"),
            (GracefulShutdownFilter)context.getValue("proxykey113"),
            shutdownConfig,
            (Executor)context.getValue("proxykey43")
    );
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}
