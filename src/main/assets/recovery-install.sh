#!/system/bin/sh
# Unpacks the boot manager from $1bms.zip into /system/etc/bms. $1 is the files folder.
${1}busybox mkdir -p /system/etc/bms
${1}busybox unzip -o ${1}bms.zip -d /system/etc/bms
