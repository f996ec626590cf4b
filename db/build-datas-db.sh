#!/bin/sh
# Rebuilds src/main/assets/Datas.db from db/Datas.sql (needs the sqlite3 CLI).
set -eu
cd "$(dirname "$0")/.."
rm -f src/main/assets/Datas.db
sqlite3 -bail src/main/assets/Datas.db < db/Datas.sql
