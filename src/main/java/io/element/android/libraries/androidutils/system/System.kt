package io.element.android.libraries.androidutils.system

/** Whether the device supports Vulkan. */
class DeviceHasVulkanSupport
