#!/system/bin/sh
# Removes the boot manager's folder /system/etc/bms. $1 is the files folder, holding busybox.
${1}busybox rm -rf /system/etc/bms && echo "Removed /system/etc/bms"
