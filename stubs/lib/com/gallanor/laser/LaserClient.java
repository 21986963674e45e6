// Stand-in for the J printer SDK's request core (com.gallanor.laser): a queue worked by one thread.
// Each request goes to the handler in turn; its result is delivered on the main thread.
package com.gallanor.laser;

import android.os.Handler;
import android.os.Looper;

import com.gallanor.laser.core.RequestHandler;
import com.gallanor.laser.core.ResponseData;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class LaserClient {
    private final BlockingQueue<LaserRequest<?>> queue = new LinkedBlockingQueue<>();
    private final RequestHandler handler;
    private final Handler delivery;

    public LaserClient(Looper deliveryLooper, RequestHandler handler) {
        this.handler = handler;
        this.delivery = new Handler(deliveryLooper);
        Thread worker = new Thread(this::work, "laser-client");
        worker.setDaemon(true);
        worker.start();
    }

    public <T> LaserRequest<T> add(LaserRequest<T> request) {
        queue.add(request);
        return request;
    }

    private void work() {
        while (true) {
            LaserRequest<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            perform(request);
        }
    }

    private <T> void perform(LaserRequest<T> request) {
        LaserResponse<T> response;
        try {
            ResponseData data = handler.handleRequest(request);
            if (data == null) {
                response = LaserResponse.error(new GallanorError("no handler for " + request.getClass().getSimpleName()));
            } else {
                response = request.parseNetworkResponse(data);
            }
        } catch (GallanorError error) {
            response = LaserResponse.error(error);
        } catch (RuntimeException e) {
            response = LaserResponse.error(new GallanorError(e));
        }
        final LaserResponse<T> result = response;
        delivery.post(() -> {
            if (result.isSuccess()) {
                request.deliverResponse(result.result);
            } else {
                request.deliverError(result.error);
            }
        });
    }
}
