#!/bin/sh
# Maven puts no AAR on a class path: unpack them, link their resources with aapt, run Maven.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
res= pkgs=
mkdir -p target/r
for aar in target/lib/*.aar; do
  d=${aar%.aar}
  unzip -qo $aar -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] || continue
  find $d/res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $cap/assets -S src/main/res \
  -S $cap/res $res -I target/lib/android-all-*.jar -F target/app.ap_ -J target/r --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
[ $# -gt 0 ] || set -- test
mvn "$@"
