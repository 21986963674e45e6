package com.gallanor.avocado.lib;

import com.clj.fastble.callback.BleScanCallback;

// 蓝牙扫描打印机：开始、每个新设备、结束
public abstract class AvocadoBluetoothScanCallback extends BleScanCallback {
}
