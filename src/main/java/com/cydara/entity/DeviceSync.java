package com.cydara.entity;

import java.io.Serializable;

/** A camera's state as the account's master device hands it to a guest (kept by MasterDeviceSync). */
public class DeviceSync implements Serializable {
}
